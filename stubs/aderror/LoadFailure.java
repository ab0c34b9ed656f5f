package aderror;

/**
 * Stand-in for the Google Mobile Ads load error.
 */
public final class LoadFailure {
}
