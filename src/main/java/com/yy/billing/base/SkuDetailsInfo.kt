/*
 * Holds one product listing's details as an immutable-from-outside record that is filled only
 * through its nested Builder and can be mapped to and from JSON by Gson through the SerializedName
 * keys. Callers chain the Builder's setters, where a null argument leaves that field's default in
 * place, and then call build(). The private constructor's init block copies every Builder field
 * across and stamps the creation time, so each built instance records when it was made.
 */
package com.yy.billing.base

import com.google.gson.annotations.SerializedName

/**
 * The constructor is private, so instances come from Builder.build() in Kotlin code or from
 * reflection-based tools such as Gson.
 */
class SkuDetailsInfo private constructor(builder: Builder) {
    /**
     * JvmName fixes the getter's JVM name, so Java callers see getProductId() regardless of how
     * the Kotlin property is compiled; each annotated property below follows the same pattern, and
     * its private setter blocks writes from outside the class.
     */
    @get:JvmName("getProductId")
    @SerializedName("productId")
    var productId = ""
        private set

    @get:JvmName("getType")
    @SerializedName("type")
    var type = ""
        private set

    @get:JvmName("getPrice")
    @SerializedName("price")
    var price = ""
        private set

    /**
     * A Long in micro-units, where one currency unit is 1,000,000 micros, so a price of 1.99 would
     * be held as 1990000; it defaults to 0 when the Builder never received a value.
     */
    @get:JvmName("getPriceAmountMicros")
    @SerializedName("priceAmountMicros")
    var priceAmountMicros = 0L
        private set

    @get:JvmName("getPriceCurrencyCode")
    @SerializedName("priceCurrencyCode")
    var priceCurrencyCode = ""
        private set

    @get:JvmName("getTitle")
    @SerializedName("title")
    var title = ""
        private set

    @get:JvmName("getDescription")
    @SerializedName("description")
    var description = ""
        private set

    @get:JvmName("getSubscriptionPeriod")
    @SerializedName("subscriptionPeriod")
    var subscriptionPeriod = ""
        private set

    @get:JvmName("getFreeTrialPeriod")
    @SerializedName("freeTrialPeriod")
    var freeTrialPeriod = ""
        private set

    @get:JvmName("getIntroductoryPrice")
    @SerializedName("introductoryPrice")
    var introductoryPrice = ""
        private set

    /**
     * Held as a String, unlike priceAmountMicros, so callers must parse it before doing
     * arithmetic; it defaults to an empty string.
     */
    @get:JvmName("getIntroductoryPriceAmountMicros")
    @SerializedName("introductoryPriceAmountMicros")
    var introductoryPriceAmountMicros = ""
        private set

    @get:JvmName("getIntroductoryPricePeriod")
    @SerializedName("introductoryPricePeriod")
    var introductoryPricePeriod = ""
        private set

    @get:JvmName("getIntroductoryPriceCycles")
    @SerializedName("introductoryPriceCycles")
    var introductoryPriceCycles = ""
        private set

    /**
     * Set by the init block and not by the Builder, so it reflects when build() ran rather than
     * any value carried in the source data.
     */
    @get:JvmName("getTimestamp")
    @SerializedName("timestamp")
    var timestamp = 0L
        private set
    /**
     * Unlike the other properties, this one has a public setter and no JvmName annotation, so any
     * holder of the instance can replace it after construction.
     */
    @SerializedName("originalJson")
    var originalJson = ""

    /**
     * Mutable staging area whose fields start at the same defaults as the outer class; each setter
     * returns the same Builder so calls can be chained before build().
     */
    class Builder {
        var productId = ""
        var type = ""
        var price = ""
        var priceAmountMicros = 0L
        var priceCurrencyCode = ""
        var title = ""
        var description = ""
        var subscriptionPeriod = ""
        var freeTrialPeriod = ""
        var introductoryPrice = ""
        var introductoryPriceAmountMicros = ""
        var introductoryPricePeriod = ""
        var introductoryPriceCycles = ""
        var originalJson = ""
        /**
         * A null argument is skipped rather than stored, so passing null keeps the earlier value,
         * for example the empty-string default or a value set by an earlier call.
         */
        fun productId(productId: String?): Builder {
            if (productId != null) this.productId = productId
            return this
        }

        fun type(type: String?): Builder{
            if (type != null) this.type = type
            return this
        }

        fun price(price: String?): Builder {
            if (price != null) this.price = price
            return this
        }

        fun priceAmountMicros(priceAmountMicros: Long?): Builder {
            if (priceAmountMicros != null) this.priceAmountMicros = priceAmountMicros
            return this
        }

        fun priceCurrencyCode(priceCurrencyCode: String?): Builder {
            if (priceCurrencyCode != null) this.priceCurrencyCode = priceCurrencyCode
            return this
        }

        fun title(title: String?): Builder {
            if (title != null) this.title = title
            return this
        }

        fun description(description: String?): Builder {
            if (description != null) this.description = description
            return this
        }

        fun subscriptionPeriod(subscriptionPeriod: String?): Builder {
            if (subscriptionPeriod != null) this.subscriptionPeriod = subscriptionPeriod
            return this
        }

        fun freeTrialPeriod(freeTrialPeriod: String?): Builder {
            if (freeTrialPeriod != null) this.freeTrialPeriod = freeTrialPeriod
            return this
        }

        fun introductoryPrice(introductoryPrice: String?): Builder {
            if (introductoryPrice != null) this.introductoryPrice = introductoryPrice
            return this
        }

        fun introductoryPriceAmountMicros(introductoryPriceAmountMicros: String?): Builder {
            if (introductoryPriceAmountMicros != null) this.introductoryPriceAmountMicros =
                introductoryPriceAmountMicros
            return this
        }

        fun introductoryPricePeriod(introductoryPricePeriod: String?): Builder {
            if (introductoryPricePeriod != null) this.introductoryPricePeriod =
                introductoryPricePeriod
            return this
        }

        fun introductoryPriceCycles(introductoryPriceCycles: String?): Builder {
            if (introductoryPriceCycles != null) this.introductoryPriceCycles =
                introductoryPriceCycles
            return this
        }


        fun originalJson(originalJson: String?): Builder {
            if (originalJson != null) this.originalJson = originalJson
            return this
        }

        /**
         * Each call makes a new instance with its own timestamp, so building twice from one
         * Builder gives two equal-looking objects that differ in timestamp.
         */
        fun build(): SkuDetailsInfo {
            return SkuDetailsInfo(this)
        }

        /**
         * Only productId and priceCurrencyCode appear, so two Builders with different prices or
         * titles print the same text.
         */
        override fun toString(): String {
            return "productId: ${productId}, priceCurrencyCode: ${priceCurrencyCode}"
        }
    }

    /**
     * Runs after the property initializers, so the Builder's values overwrite every default.
     */
    init {
        productId = builder.productId
        type = builder.type
        price = builder.price
        priceAmountMicros = builder.priceAmountMicros
        priceCurrencyCode = builder.priceCurrencyCode
        title = builder.title
        description = builder.description
        subscriptionPeriod = builder.subscriptionPeriod
        freeTrialPeriod = builder.freeTrialPeriod
        introductoryPrice = builder.introductoryPrice
        introductoryPriceAmountMicros = builder.introductoryPriceAmountMicros
        introductoryPricePeriod = builder.introductoryPricePeriod
        introductoryPriceCycles = builder.introductoryPriceCycles
        originalJson = builder.originalJson
        // Wall-clock milliseconds since the epoch, taken once at construction time.
        timestamp = System.currentTimeMillis()
    }
}
