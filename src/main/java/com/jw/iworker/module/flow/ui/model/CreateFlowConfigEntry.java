/*
 * Adds nothing to EntrysModel; it gives the entry list of CreateFlowConfig its own type.
 */
package com.jw.iworker.module.flow.ui.model;

public class CreateFlowConfigEntry extends EntrysModel {


}
