/*
 * Defines a binder callback with one method, even(int, String), in the usual Stub and Proxy
 * pattern. Stub.asInterface returns the local Stub when the binder lives in the same process.
 * Otherwise it returns a Proxy that writes the int and the string into a Parcel and sends
 * transaction code 1. On the receiving side, Stub.onTransact checks the interface token, reads the
 * two values in the same order and calls even on the implementation. Flags are 0, so the call is
 * synchronous and the proxy rethrows any exception written into the reply.
 */
package android.d5.printermodule.hardware;

import android.os.IInterface;
import android.os.RemoteException;

public interface IPrinterModuleListener extends android.os.IInterface {
	public static abstract class Stub extends android.os.Binder implements IPrinterModuleListener {
		/**
		 * Token written first in every request and checked by enforceInterface; both ends must use
		 * the same string.
		 */
		private static final String DESCRIPTOR = "android.d5.printermodule.hardware.IPrinterModuleListener";

		static final int TRANSACTION_even = 1;

		public Stub() {
			// Registering the descriptor lets queryLocalInterface return this object for
			// same-process callers.
			this.attachInterface(this, DESCRIPTOR);
		}

		public static IPrinterModuleListener asInterface(android.os.IBinder obj) {
			if (obj == null) {
				return null;
			}
			IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			if (((iin != null) && (iin instanceof IPrinterModuleListener))) {
				return ((IPrinterModuleListener) iin);
			}
			return new Proxy(obj);
		}

		@Override
		public android.os.IBinder asBinder() {
			return this;
		}

		@Override
		public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws RemoteException {
			switch (code) {
				// Lets a remote side ask which interface this binder implements.
				case INTERFACE_TRANSACTION: {
					reply.writeString(DESCRIPTOR);
					return true;
				}
				case TRANSACTION_even: {
					data.enforceInterface(DESCRIPTOR);
					int _arg0;
					// Reads must follow the Proxy's write order: int first, then string.
					_arg0 = data.readInt();
					String _arg1;
					_arg1 = data.readString();
					this.even(_arg0, _arg1);
					reply.writeNoException();
					return true;
				}
			}
			// Codes other than these two fall through to Binder's default handling.
			return super.onTransact(code, data, reply, flags);
		}

		private static class Proxy implements IPrinterModuleListener {
			private android.os.IBinder mRemote;

			Proxy(android.os.IBinder remote) {
				mRemote = remote;
			}

			@Override
			public android.os.IBinder asBinder() {
				return mRemote;
			}

			public String getInterfaceDescriptor() {
				return DESCRIPTOR;
			}

			@Override
			public void even(int evn, String reluse) throws RemoteException {
				android.os.Parcel _data = android.os.Parcel.obtain();
				android.os.Parcel _reply = android.os.Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeInt(evn);
					_data.writeString(reluse);
					mRemote.transact(Stub.TRANSACTION_even, _data, _reply, 0);
					_reply.readException();
				} finally {
					// Both parcels go back to the pool in finally, even when transact throws.
					_reply.recycle();
					_data.recycle();
				}
			}
		}
	}

	public void even(int evn, String reluse) throws RemoteException;
}
