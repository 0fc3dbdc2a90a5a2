/*
 * A two-button callback that the tip popups call from their cancel and confirm click handlers.
 */
package com.valvatro.ca.intelligentplatform.view;

/**
 * 弹窗按钮回调
 */
public interface PopwinHandlerListener {

    void onCancel();

    void onConfirm();
}
