package com.elvoria.router.service;

import com.elvoria.gameadapter.listener.JCRpEventListener;

/**
 * Red-package server: game info sync and the game's event listener.
 */
public interface RedPackageService {

    void syncRPGameInfo(String jsonCurrGameinfo);

    void setJCRPEventListener(JCRpEventListener listener);
}
