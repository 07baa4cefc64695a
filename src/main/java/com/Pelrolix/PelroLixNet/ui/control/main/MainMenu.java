package com.Pelrolix.PelroLixNet.ui.control.main;

/**
 * The menus of the root screen.
 */
public enum MainMenu {
	MENU_DEVICES, MENU_LIVE_VIEW
}
