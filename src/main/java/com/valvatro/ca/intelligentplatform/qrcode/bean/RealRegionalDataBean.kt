/*
 * Holds one region's sales and inventory figures as nullable strings, plus an integer level and a
 * nullable list of child regions of the same type, so nested regions form a tree.
 */
package com.valvatro.ca.intelligentplatform.qrcode.bean

/**
 * As a data class, its equals and hashCode compare every field, including the whole children
 * subtree.
 */
data class RealRegionalDataBean(
    val areaName: String?,
    val areaCode: String?,
    val turnoverDays: String?,
    val tcTurnoverDays: String?,
    val monthSaleQuantity: String?,
    val monthSaleAmount: String?,
    val tcMonthSaleQuantity: String?,
    val tcMonthSaleAmount: String?,
    val availableInvent: String?,
    val inTransitInvent: String?,
    val totalInvent: String?,
    val level: Int,
    val saleQty7d: String?,
    val tcSaleQty7d: String?,
    val saleAmt7d: String?,
    val tcSaleAmt7d: String?,

    val saleAmtMtdRn: String?,
    val saleQtyMtdRn: String?,
    val saleAmt30dMom: String?,
    val tcSaleAmt30dMom: String?,
    val saleQty30dMom: String?,
    val tcSaleQty30dMom: String?,
    val children: List<RealRegionalDataBean>?
)
