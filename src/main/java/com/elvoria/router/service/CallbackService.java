package com.elvoria.router.service;

/**
 * Pay and register callbacks.
 */
public interface CallbackService {

    void eventPay();

    void eventRegister();
}
