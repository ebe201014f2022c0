/*
 * Declares an empty presenter for the discovery contract with no behaviour of its own.
 */
package com.mivilor.sharingan.ui.main.presenter;

import com.mivilor.sharingan.ui.main.contract.DiscoveryContract;

public class DiscoveryPersenter extends DiscoveryContract.Presenter {
}
