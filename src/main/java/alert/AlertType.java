package alert;

public enum AlertType
{
    /**
     * The only value. Load-more clicks must carry it, because the adapter casts to AlertType.
     */
    CARD;
}
