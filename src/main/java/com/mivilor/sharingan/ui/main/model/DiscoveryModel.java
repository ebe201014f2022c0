/*
 * Declares an empty model for the discovery contract; it adds no requests of its own.
 */
package com.mivilor.sharingan.ui.main.model;

import com.mivilor.sharingan.ui.main.contract.DiscoveryContract;

public class DiscoveryModel extends DiscoveryContract.Model {
}
