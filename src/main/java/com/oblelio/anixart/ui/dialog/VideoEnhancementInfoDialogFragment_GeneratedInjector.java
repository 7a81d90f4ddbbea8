/*
 * Declares no methods, so casting the component to it injects nothing.
 */
package com.oblelio.anixart.ui.dialog;

public interface VideoEnhancementInfoDialogFragment_GeneratedInjector {
}
