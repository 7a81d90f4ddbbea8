package com.oblelio.anixart;

/**
 * Empty interface. It declares no members, so implementing it adds nothing.
 */
public interface App_GeneratedInjector {
}
