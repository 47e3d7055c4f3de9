// Stand-in for Facebook Audience Network's ad type (an ad service that can't be had here): the
// type that the listener callbacks receive.
package com.facebook.ads;

public interface Ad {
}
