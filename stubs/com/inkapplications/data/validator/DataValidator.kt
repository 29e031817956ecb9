// Stand-in for the maker's com.inkapplications.data.validator, which no registry serves:
// only what this project calls.
package com.inkapplications.data.validator

import com.inkapplications.data.transformer.DataTransformer

/**
 * Decides whether an input is valid.
 */
public fun interface DataValidator<in T> {
    public fun validate(input: T): Boolean
}

/**
 * Validator that accepts everything.
 */
public object PassingValidator : DataValidator<Any?> {
    override fun validate(input: Any?): Boolean = true
}

/**
 * Validator of the stored form: transforms the input, then validates the result with this validator.
 */
public fun <STORED, DATA> DataValidator<DATA>.transformedWith(
    transformer: DataTransformer<STORED, DATA>,
): DataValidator<STORED> = DataValidator { input -> validate(transformer.transform(input)) }
