package co.sytelio.indofood.model;

/**
 * Answer of "api/inputConsumerPromo". keterangan carries the server's explanation.
 */
public class ConsumerPromo {

    private String keterangan;

    public String getKeterangan() {
        return keterangan;
    }
}
