package com.employee.app.newHomePage.menu;

/**
 * Declares no fields or methods, so it holds no state and adds no behavior.
 */
public class MenuViewModel {
}
