/*
 * Declares an empty class with no members, constructors or behaviour.
 */
package com.oblelio.anixart.ui.fragment.main.release

class ReleaseFragmentLinkClickListener
