/*
 * Inherits the refresh behaviour of the device list dialog unchanged and adds nothing of its own.
 */
package tasks;

public class DevicePickerDialog extends DeviceListDialog {
}
