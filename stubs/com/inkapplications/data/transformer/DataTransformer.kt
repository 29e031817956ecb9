// Stand-in for the maker's com.inkapplications.data.transformer, which no registry serves:
// only what this project calls.
package com.inkapplications.data.transformer

/**
 * Converts a stored value into its data form and back.
 */
public interface DataTransformer<STORED, DATA> {
    public fun transform(data: STORED): DATA
    public fun reverseTransform(data: DATA): STORED
}

/**
 * Transformer that leaves its input as it is.
 */
public class NoTransformation<T> : DataTransformer<T, T> {
    override fun transform(data: T): T = data
    override fun reverseTransform(data: T): T = data
}
