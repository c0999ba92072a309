/*
 * Declares an empty class in the partner package with no fields or methods.
 */
package com.example.xrross.accountModule.partner;

public class PlaceholderApi {
}
