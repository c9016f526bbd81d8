/*
 * How the devices picked in the device list go into the preview cells. It travels back to the main
 * screen as the "start_type" Intent extra, so it is Serializable (as every enum is).
 * CANCEL: nothing to start; INSERT: the first device into the clicked cell; REPLACE: all cells
 * cleared and refilled from cell 0; ADD: blank cells filled, others kept; MERGE: split-selected
 * cells kept, the rest cleared and filled.
 */
package com.valvatec.main.enums;

/**
 * 开始预览类型
 */
public enum StartPreviewType {
    CANCEL, INSERT, REPLACE, ADD, MERGE
}
