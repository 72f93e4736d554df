/*
 * Tests of SkuDetailsInfo and its Builder covering these behaviours: setters that ignore null,
 * builds that are snapshots stamped with the current time, a Gson round trip under fixed key
 * names, a short Builder toString, and an originalJson that stays writable. Each test starts from
 * fullBuilder, which gives every field a distinct value so that a setter writing the wrong field
 * would show up.
 */
package com.yy.billing.base

import com.google.gson.Gson
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class SkuDetailsInfoTest {
    /**
     * Returns a new Builder on each call, so no test shares builder state;
     * introductoryPriceAmountMicros takes a string while priceAmountMicros takes a Long.
     */
    private fun fullBuilder() = SkuDetailsInfo.Builder()
        .productId("gold").type("subs").price("$1.99").priceAmountMicros(1_990_000L)
        .priceCurrencyCode("USD").title("Gold").description("Gold plan")
        .subscriptionPeriod("P1M").freeTrialPeriod("P7D").introductoryPrice("$0.99")
        .introductoryPriceAmountMicros("990000").introductoryPricePeriod("P1W")
        .introductoryPriceCycles("2").originalJson("{}")

    @Test
    fun builderSetsEachFieldAndNullKeepsTheEarlierValue() {
        val before = System.currentTimeMillis()
        // Every setter is called again with null, and the expected list still holds the first
        // values, so a null argument must leave a field unchanged rather than clear it.
        val item = fullBuilder()
            .productId(null).type(null).price(null).priceAmountMicros(null)
            .priceCurrencyCode(null).title(null).description(null).subscriptionPeriod(null)
            .freeTrialPeriod(null).introductoryPrice(null).introductoryPriceAmountMicros(null)
            .introductoryPricePeriod(null).introductoryPriceCycles(null).originalJson(null)
            .build()
        val fields = listOf(
            item.productId, item.type, item.price, item.priceAmountMicros, item.priceCurrencyCode,
            item.title, item.description, item.subscriptionPeriod, item.freeTrialPeriod,
            item.introductoryPrice, item.introductoryPriceAmountMicros,
            item.introductoryPricePeriod, item.introductoryPriceCycles, item.originalJson
        )
        assertEquals(
            listOf("gold", "subs", "$1.99", 1_990_000L, "USD", "Gold", "Gold plan", "P1M", "P7D",
                "$0.99", "990000", "P1W", "2", "{}"),
            fields
        )
        assertTrue(item.timestamp in before..System.currentTimeMillis())
    }

    @Test
    fun laterBuilderChangesDoNotReachAnEarlierBuild() {
        val builder = fullBuilder()
        val first = builder.build()
        Thread.sleep(5)
        // Reuses the builder after the first build; the first item must still read gold and
        // 1_990_000, so a build must not follow later builder changes.
        val second = builder.productId("silver").priceAmountMicros(990_000L).build()
        assertEquals("gold", first.productId)
        assertEquals(1_990_000L, first.priceAmountMicros)
        assertEquals("silver", second.productId)
        assertTrue(second.timestamp > first.timestamp)
    }

    @Test
    fun jsonRoundTripKeepsEveryFieldUnderItsSerializedName() {
        val gson = Gson()
        val item = fullBuilder().build()
        val json = gson.toJson(item)
        // Fifteen keys are expected: the fourteen set fields plus timestamp.
        assertEquals(
            setOf("productId", "type", "price", "priceAmountMicros", "priceCurrencyCode", "title",
                "description", "subscriptionPeriod", "freeTrialPeriod", "introductoryPrice",
                "introductoryPriceAmountMicros", "introductoryPricePeriod",
                "introductoryPriceCycles", "timestamp", "originalJson"),
            JsonParser.parseString(json).asJsonObject.keySet()
        )
        // Serialising the parsed object must give the identical string, so every value, timestamp
        // included, survives the trip.
        assertEquals(json, gson.toJson(gson.fromJson(json, SkuDetailsInfo::class.java)))
    }

    @Test
    fun builderToStringGivesOnlyIdAndCurrency() {
        // Only productId and priceCurrencyCode may appear, in exactly this format, although
        // fullBuilder sets every field.
        assertEquals("productId: gold, priceCurrencyCode: USD", fullBuilder().toString())
    }

    @Test
    fun originalJsonCanBeReplacedAfterBuild() {
        val item = fullBuilder().build()
        // originalJson must stay assignable on a built item.
        item.originalJson = "{\"productId\":\"gold\"}"
        assertEquals("{\"productId\":\"gold\"}", item.originalJson)
    }
}
