/*
 * Reads the shelf bean passed to ShelfInformationActivity through its intent and hands it to the
 * activity's view callback. The activity is kept as the view reference from construction, and init
 * must then be called to push the data.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.presenter

import com.valvatro.ca.intelligentplatform.base.SPBasePresenter
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.activity.ShelfInformationActivity
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.ShelfInfoBean
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.iview.IShelfInformationView

class ShelfInformationPresenter(shelfInformationActivity: ShelfInformationActivity) : SPBasePresenter() {

    /**
     * The activity must implement IShelfInformationView, otherwise this cast throws
     * ClassCastException during construction.
     */
    private var iShelfInformationView: IShelfInformationView? = shelfInformationActivity as IShelfInformationView

    fun init(shelfInformationActivity: ShelfInformationActivity?) {
        // Any missing activity, intent, extras or "ShelfInfoBean" entry yields null, which setUI
        // receives. An entry of another type throws on the cast.
        val data = shelfInformationActivity?.intent?.extras?.getSerializable("ShelfInfoBean")
                as ShelfInfoBean?
        iShelfInformationView?.setUI(data)
    }
}
