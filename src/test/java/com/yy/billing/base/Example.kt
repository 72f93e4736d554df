package com.yy.billing.base

import com.google.gson.Gson

/**
 * Builds a product as a caller would, logs its Builder, and saves it as JSON and reads it back.
 */
fun main() {
    val builder = SkuDetailsInfo.Builder()
        .productId("gold_monthly")
        .type("subs")
        .price("$1.99")
        .priceAmountMicros(1_990_000L)
        .priceCurrencyCode("USD")
        .title("Gold")
        .description("Gold membership, billed monthly")
        .subscriptionPeriod("P1M")
        .freeTrialPeriod("P7D")
    println("Builder: $builder")

    val gson = Gson()
    val json = gson.toJson(builder.build())
    println("JSON: $json")

    val read = gson.fromJson(json, SkuDetailsInfo::class.java)
    println("Read back: ${read.productId}, ${read.type}, ${read.price} " +
            "(${read.priceAmountMicros} micros ${read.priceCurrencyCode}), " +
            "period ${read.subscriptionPeriod}, trial ${read.freeTrialPeriod}, built at ${read.timestamp}")
}
