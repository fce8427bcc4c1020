package com.elvoria.router.service;

/**
 * The signed-in user.
 */
public interface UserService {

    String getUserId();
}
