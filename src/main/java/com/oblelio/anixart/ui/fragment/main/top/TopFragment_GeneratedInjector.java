/*
 * Declares no methods; Hilt_TopFragment only casts its component to it.
 */
package com.oblelio.anixart.ui.fragment.main.top;

public interface TopFragment_GeneratedInjector {}
