/*
 * Parameterless request to gwStocks; the offered SKUs come back as GWStocksData inside a
 * ServerResponse.
 */
package tn.phoenix.api.actions.payapi;

import tn.network.core.models.data.ServerResponse;
import tn.network.core.models.data.payment.GWStocksData;
import tn.phoenix.api.actions.ServerAction;

/**
 * Loads the Google Play SKUs the server offers.
 */
public class GWStocksAction extends ServerAction<ServerResponse<GWStocksData>> {

    public GWStocksAction() {
        super("gwStocks");
    }
}
