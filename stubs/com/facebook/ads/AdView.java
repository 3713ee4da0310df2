// Stand-in for the Facebook Audience Network SDK, which is not served: MainActivityTwo only names
// this type for a field.
package com.facebook.ads;

/**
 * Unlike the SDK class, this is no View and takes no context.
 */
public class AdView {
}
