/*
 * Empty serializable model with only a no-argument constructor and no fields.
 */
package com.jw.iworker.commonModule.iWorkerTools.custom.storeSale;

import java.io.Serializable;

public class StoreSaleSuccessfulEvnetModel implements Serializable {

    public StoreSaleSuccessfulEvnetModel() {
    }

}
