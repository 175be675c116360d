package app.viewmodel;

/**
 * Marker for the dialog a ModelTextBinding (DuePaymentInfoBinding) is bound to. The binding's
 * click handler casts it to PayInfoDialog and dismisses it.
 */
public interface DialogHost {
}
