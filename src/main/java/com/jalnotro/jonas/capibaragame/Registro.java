package com.jalnotro.jonas.capibaragame;

/**
 * A ranking record mapped by Firebase. The field names must match the stored keys, and the ranking
 * query orders by "tiempo".
 */
public class Registro {

    //  El constructor vacío es necesario para Firebase
    //  Firebase necesita crear estos objetos por reflexión
    // Sin un constructor vacío Firebase no puede crear el objeto Registro al leer los datos.
    public Registro() {
    }

    public String nombre;
    public long tiempo;
    public String fecha;

    // Firebase necesita getters
    // Firebase usa getters para leer los datos y poder guardarlos.
    public String getFecha() {
        return fecha;
    }

    public String getNombre() {
        return nombre;
    }

    public long getTiempo() {
        return tiempo;
    }

    /**
     * fecha is stored as given, with no format check.
     */
    public Registro(String nombre, long tiempo, String fecha) {
        this.nombre = nombre;
        this.tiempo = tiempo;
        this.fecha = fecha;
    }

}
