package co.sytelio.indofood.model;

/**
 * Answer of the sell-out endpoints. status is true when the server stored the rows.
 */
public class SellProduct {

    private boolean status;

    public boolean getStatus() {
        return status;
    }
}
