/*
 * Receiver-side stub whose even method takes the code and text without acting.
 */
package android.d5.printermodule.hardware;

import android.os.RemoteException;

public class PrinterModuleListener extends IPrinterModuleListener.Stub {

	@Override
	public void even(int evn, String reluse) throws RemoteException {
	}

}
