/*
 * Declares the single callback a shelf information screen exposes so a presenter can fill it with
 * shelf data.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.iview

import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.ShelfInfoBean

interface IShelfInformationView {

    fun setUI(shelfInfoBean: ShelfInfoBean?)

}
