/*
 * Models one node of a recursive tree of sales and inventory figures, where each node holds its
 * name, level and metrics, and nests further nodes under children.
 */
package com.valvatro.ca.intelligentplatform.qrcode.bean

/**
 * Every metric is a String, so arithmetic needs parsing first. Children is non-nullable, so a leaf
 * needs an empty list. The generated equals compares the whole subtree recursively.
 */
data class RegionalBean2(
        ///可用库存
        val availableInvent: String,
        val children: List<RegionalBean2>,
        ///在途库存
        val inTransitInvent: String,
        ///级别
        val level: Int,
        val monthAvgSaleQuantity: String,
        val monthSaleAmount: String,
        val monthSaleQuantity: String,
        ///名称
        val name: String,
        ///SKU销售排名
        val skuSaleRank: String,
        ///库销比
        val stockSaleRatio: String,
        ///同期月销售金额
        val tcMonthSaleAmount: String,
        ///同期销量
        val tcMonthSaleQuantity: String,
        val tcTurnoverDays: String,
        ///总库存
        val totalInvent: String,
        val turnoverDays: String,
        val wrhStoreCnt: String
)
