/*
 * Sends one event by id, with string names mapped to string values.
 */
package com.elvoria.router.service;

import java.util.Map;

/**
 * Event tracking.
 */
public interface TrackService {

    void upNormalEvent(String eventId, Map<String, String> params);
}
