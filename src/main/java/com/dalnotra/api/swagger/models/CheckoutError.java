/*
 * Represents one checkout message with a title, a description and a severity, mapped to JSON by
 * Gson. The severity is the nested TypeEnum, whose Adapter makes Gson write and read the
 * lower-case strings "success" and "warning" instead of the constant names. equals, hashCode and
 * toString work over the three fields, and toString prints the severity by its lower-case string.
 */
package com.dalnotra.api.swagger.models;

import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.io.Serializable;
import java.util.Objects;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public class CheckoutError implements Serializable {
    @SerializedName("messageTitle")
    private String messageTitle = null;
    @SerializedName("messageDescription")
    private String messageDescription = null;
    /**
     * type stays null when no severity has been set.
     */
    @SerializedName("type")
    private TypeEnum type = null;

    private String toIndentedString(Object obj) {
        return obj == null ? "null" : obj.toString().replace("\n", "\n    ");
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            CheckoutError checkoutError = (CheckoutError)o;
            return Objects.equals(this.messageTitle, checkoutError.messageTitle) && Objects.equals(this.messageDescription, checkoutError.messageDescription) && Objects.equals(this.type, checkoutError.type);
        } else {
            return false;
        }
    }

    public String getMessageDescription() {
        return this.messageDescription;
    }

    public String getMessageTitle() {
        return this.messageTitle;
    }

    public TypeEnum getType() {
        return this.type;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.messageTitle, this.messageDescription, this.type);
    }

    @Override
    public String toString() {
        return "class CheckoutError {\n    messageTitle: " + this.toIndentedString(this.messageTitle) + "\n    messageDescription: " + this.toIndentedString(this.messageDescription) + "\n    type: " + this.toIndentedString(this.type) + "\n}";
    }

    /**
     * Because of this annotation, Gson uses Adapter wherever it handles a TypeEnum. WARNING is
     * therefore written as "warning", not as its constant name.
     */
    @JsonAdapter(TypeEnum.Adapter.class)
    public static enum TypeEnum {
        SUCCESS("success"),
        WARNING("warning");

        private String value;

        private TypeEnum(String value) {
            this.value = value;
        }

        /**
         * Scans the constants in declaration order and returns the first whose string equals the
         * argument exactly, case included. "success" gives SUCCESS, while "Success" or null
         * matches nothing and throws IllegalArgumentException quoting the value.
         */
        public static TypeEnum fromValue(String value) {
            TypeEnum[] constants = values();
            int length = constants.length;

            for(int i = 0; i < length; ++i) {
                TypeEnum b = constants[i];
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
            // Returns the lower-case string rather than the constant name. Concatenation, as in
            // CheckoutError.toString, therefore shows "success".
            return String.valueOf(this.value);
        }

        public static class Adapter extends TypeAdapter<TypeEnum> {
            public Adapter() {
            }

            @Override
            public void write(JsonWriter jsonWriter, TypeEnum enumeration) throws IOException {
                jsonWriter.value(enumeration.getValue());
            }

            @Override
            public TypeEnum read(JsonReader jsonReader) throws IOException {
                // Takes the next token as a string and maps it through fromValue. A severity
                // string outside the two known ones ends the read with IllegalArgumentException.
                return TypeEnum.fromValue(jsonReader.nextString());
            }
        }
    }
}
