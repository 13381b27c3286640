/*
 * Carries the recharge amount chosen in AddWalletDialog to WalletActivity's subscriber.
 */
package com.employee.app.Wallet;

public class AddWalletEvent {
    public double price;
    public AddWalletEvent(double price) {
        this.price=price;
    }
}
