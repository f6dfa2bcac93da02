/*
 * Lists the checkout error codes as an enum that Gson reads and writes through the nested Adapter,
 * attached by the @JsonAdapter annotation on the type. Each constant's string is the same text as
 * its name. fromValue, getValue and toString all go through that string.
 */
package com.dalnotra.api.swagger.models;

import com.google.gson.TypeAdapter;

import java.io.IOException;

import com.google.gson.annotations.JsonAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

@JsonAdapter(CheckoutErrorCodes.Adapter.class)
public enum CheckoutErrorCodes {
    GIFT_CARD("GIFT_CARD"),
    BILLING("BILLING"),
    PREAUTH_FAILURE("PREAUTH_FAILURE"),
    SHIPPING("SHIPPING"),
    CART_ITEMS_INVALID("CART_ITEMS_INVALID"),
    OTHER("OTHER"),
    NDD_OFF("NDD_OFF"),
    SDP_GLOBAL_OFF("SDP_GLOBAL_OFF"),
    SDP_STORE_OFF("SDP_STORE_OFF"),
    CREDIT_CARD_ISSUE("CREDIT_CARD_ISSUE"),
    RE_ORDER_TIMEOUT("RE_ORDER_TIMEOUT"),
    CREDIT_CARD_NICK_NAME_EXISTS("CREDIT_CARD_NICK_NAME_EXISTS"),
    STH_OFF("STH_OFF");

    private String value;

    private CheckoutErrorCodes(String value) {
        this.value = value;
    }

    /**
     * Linear, case-sensitive match against each constant's string. "SHIPPING" yields SHIPPING,
     * while "shipping", null or a code not listed throws IllegalArgumentException naming the
     * value.
     */
    public static CheckoutErrorCodes fromValue(String value) {
        CheckoutErrorCodes[] constants = values();
        int length = constants.length;

        for(int i = 0; i < length; ++i) {
            CheckoutErrorCodes b = constants[i];
            if (b.value.equals(value)) {
                return b;
            }
        }

        throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }

    public String getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }

    public static class Adapter extends TypeAdapter<CheckoutErrorCodes> {
        public Adapter() {
        }

        @Override
        public void write(JsonWriter jsonWriter, CheckoutErrorCodes enumeration) throws IOException {
            jsonWriter.value(enumeration.getValue());
        }

        @Override
        public CheckoutErrorCodes read(JsonReader jsonReader) throws IOException {
            // Reads the next token as a string and converts it with fromValue. A code outside this
            // enum raises IllegalArgumentException out of read instead of giving null.
            return CheckoutErrorCodes.fromValue(jsonReader.nextString());
        }
    }
}
