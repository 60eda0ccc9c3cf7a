INSERT INTO recipe_table (recipe_id, name, type, image_url, total_time, serve, servingSize, title, carbs, fiber, fat, protein, kcal, recent_view, favorite, time_and_date, notify, remindMe) VALUES
(1, 'Butter Chicken', 'Curry', '', '50 min', '4', '350 g', '', 30, 4, 28, 38, 600, 0, 0, '0', 0, 0),
(2, 'Chicken Tikka Masala', 'Curry', '', '60 min', '4', '320 g', '', 22, 5, 20, 40, 480, 0, 0, '0', 0, 0),
(3, 'Chicken Noodle Soup', 'Soup', '', '40 min', '6', '', '', 25, 3, 6, 22, 250, 0, 0, '0', 0, 0),
(4, 'Grilled Lemon Chicken', 'Grilled', '', '30 min', '2', '250 g', '', 4, 1, 12, 45, 310, 0, 0, '0', 0, 0);
INSERT INTO recipeIngredients (recipe_id, recipeName, recipeType, ingredientsSection, ingredients, image_url, checked, shopped) VALUES
(1, 'Butter Chicken', 'Curry', 'Main', '500 g chicken thighs', '', 0, 0),
(1, 'Butter Chicken', 'Curry', 'Main', '50 g butter', '', 0, 0),
(1, 'Butter Chicken', 'Curry', 'Sauce', '400 g tomato puree', '', 0, 0),
(2, 'Chicken Tikka Masala', 'Curry', 'Main', '600 g chicken breast', '', 0, 0),
(2, 'Chicken Tikka Masala', 'Curry', 'Marinade', '150 g yogurt', '', 0, 0),
(3, 'Chicken Noodle Soup', 'Soup', 'Main', '1 l chicken stock', '', 0, 0),
(3, 'Chicken Noodle Soup', 'Soup', 'Main', '200 g egg noodles', '', 0, 0),
(4, 'Grilled Lemon Chicken', 'Grilled', 'Main', '2 chicken breasts', '', 0, 0),
(4, 'Grilled Lemon Chicken', 'Grilled', 'Marinade', '1 lemon', '', 0, 0);
INSERT INTO instructionsTable (recipe_id, recipeName, recipeType, instructionsSection, instructions) VALUES
(1, 'Butter Chicken', 'Curry', 'Cook', 'Brown the chicken in the butter.'),
(1, 'Butter Chicken', 'Curry', 'Cook', 'Add the tomato puree and simmer for 30 minutes.'),
(2, 'Chicken Tikka Masala', 'Curry', 'Prepare', 'Marinate the chicken in the yogurt for an hour.'),
(2, 'Chicken Tikka Masala', 'Curry', 'Cook', 'Grill the chicken, then simmer it in the sauce.'),
(3, 'Chicken Noodle Soup', 'Soup', 'Cook', 'Bring the stock to a boil.'),
(3, 'Chicken Noodle Soup', 'Soup', 'Cook', 'Add the noodles and cook for 8 minutes.'),
(4, 'Grilled Lemon Chicken', 'Grilled', 'Prepare', 'Rub the chicken with lemon juice.'),
(4, 'Grilled Lemon Chicken', 'Grilled', 'Cook', 'Grill for 8 minutes on each side.');
INSERT INTO recipeTagTable (recipe_id, recipeName, tag_name) VALUES
(1, 'Butter Chicken', 'Indian'),
(1, 'Butter Chicken', 'Dinner'),
(2, 'Chicken Tikka Masala', 'Indian'),
(3, 'Chicken Noodle Soup', 'Comfort'),
(4, 'Grilled Lemon Chicken', 'Dinner');
