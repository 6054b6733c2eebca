/*
 * Holds the property ids that DataBinderMapper.convertBrIdToString turns back into names.
 */
package com.rentazo.lovetest;

/**
 * What the data-binding compiler generates: the ids of the bindable properties.
 */
public class BR {
    public static final int _all = 0;
    public static final int viewModel = 1;
}
