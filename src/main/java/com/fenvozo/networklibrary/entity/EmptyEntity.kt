/*
 * Memberless class: a type that carries no fields or behavior.
 */
package com.fenvozo.networklibrary.entity

class EmptyEntity
