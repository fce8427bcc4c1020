package com.elvoria.gameadapter.listener;

/**
 * The game's red-package event listener, handed to the red-package service.
 */
public interface JCRpEventListener {
}
