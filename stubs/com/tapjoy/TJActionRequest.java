// Stand-in for the Tapjoy SDK (not rebuilt): a purchase or reward request from placement content.
package com.tapjoy;

public interface TJActionRequest {
}
