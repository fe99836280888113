package garvidor.companyapp.training.Srtuctures;

/**
 * Marks the screen on whose behalf ServerErrorHelper shows an error or logs out.
 */
public interface DefaultStaticMethodsView {
}
