package com.VellaLia.Pregnant;

import com.example.data.Exercise;

import java.util.Random;

/**
 * Hands out exercises in array order and cycles back to the first after the last.
 */
public class FitnessExercise {
  /**
   * Starts at -1 so the first nextExercise call returns element 0.
   */
  private int index = -1;
  private Exercise[] exercises;
   private Random random = new Random();

  public FitnessExercise(Exercise[] exercises){
    this.exercises = exercises;
  }

  public int nbrOfExercises(){
    return exercises.length;
  }

  public Exercise nextExercise(){

    // Increase the exercise number
    index++;

    // Reset the index if we get to end of the array
    if(index == exercises.length)
      index = 0;

    return exercises[index];
  }

  // Randomize the exercises
  public void randomize(){
    int position;
    Exercise swap;

    // Fisher–Yates shuffle; it reorders the array passed to the constructor in place.
    for (int i = exercises.length - 1; i > 0; i--) {
      position = random.nextInt(i + 1);
      swap = exercises[i];
      exercises[i] = exercises[position]; // swap the lower element
      exercises[position] = swap; // with a random element
    }
  }
}
