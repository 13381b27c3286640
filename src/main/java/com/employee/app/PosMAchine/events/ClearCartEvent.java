package com.employee.app.PosMAchine.events;

//this event will clear the cart
public class ClearCartEvent {
}
