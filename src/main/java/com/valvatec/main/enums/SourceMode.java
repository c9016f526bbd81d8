/*
 * Video source a preview cell plays: NONE for an empty cell, IR for the thermal (infrared)
 * channel, VIS for the visible-light channel.
 */
package com.valvatec.main.enums;

/**
 * 视频源：无、红外、可见光
 */
public enum SourceMode {
    NONE, IR, VIS
}
