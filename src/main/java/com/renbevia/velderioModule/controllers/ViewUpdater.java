/*
 * Contract for a screen that controllers drive: context, refreshes, id-based actions, toasts and
 * errors.
 */
package com.renbevia.velderioModule.controllers;

import android.content.Context;

public interface ViewUpdater {
    Context getContext();

    void notifyViewUpdate(boolean updateTime);

    void performAction(int callbackId, String id);

    void showToast(String text);

    void showError(String text);
}
