/*
 * Tells a listener that a section has opened or closed.
 */
package com.belleto.dealersalesapp.Base_Interface;

import com.belleto.dealersalesapp.Model.Section;

public interface SectionStateChangeListener {
    void onSectionStateChanged(Section section, boolean isOpen);
}
