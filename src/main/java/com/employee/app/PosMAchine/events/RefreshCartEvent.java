package com.employee.app.PosMAchine.events;

//it will show the data from cart on screen
public class RefreshCartEvent {
}
