/*
 * Builds java.lang.reflect.Type values through Gson's TypeToken, so that generic arrays, lists,
 * sets and maps keep their element types when passed to Gson. Every helper is a stateless
 * companion function.
 */
package com.soltedor.fenvozo.util

import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class TypeUtil {
    companion object{
        fun <T> getArrayType(type: Class<T>): Type {
            return TypeToken.getArray(type).type
        }

        fun <T> getListType(java: Class<T>): Type {
            return TypeToken.getParameterized(List::class.java,java).type
        }

        fun <T, K> getMapType(int1: Int.Companion, int2: Int.Companion): Type {
            // The anonymous TypeToken subclass fixes HashMap<Int, Int> as its type argument, and
            // that is the type returned.
            return object : TypeToken<HashMap<Int, Int>>() {}.type

        }

        fun <T> getSetType(java:Class<T>) : Type {
            return TypeToken.getParameterized(Set::class.java, java).type
        }

        /**
         * Each typeArguments entry fills the next type parameter of rawType, so for example
         * Map::class.java with two classes yields Map<A, B>.
         */
        fun <T,K> getType(rawType: Class<T>, vararg typeArguments : Class<K>) : Type {
            return TypeToken.getParameterized(rawType,*typeArguments).type
        }
    }
}
