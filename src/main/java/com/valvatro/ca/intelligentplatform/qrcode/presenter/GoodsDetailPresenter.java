/*
 * Presenter with no members of its own; everything it offers comes from SPBasePresenter.
 */
package com.valvatro.ca.intelligentplatform.qrcode.presenter;

import com.valvatro.ca.intelligentplatform.base.SPBasePresenter;

public class GoodsDetailPresenter extends SPBasePresenter {
}
